/*
 * Stand-in for the IFC toolkit's Hashtable: keys keep the order they were put in.
 */
package netscape.util;

import java.util.LinkedHashMap;

public class Hashtable
{
    LinkedHashMap<Object, Object> map = new LinkedHashMap<Object, Object>();

    public Object put(Object key, Object value)
    {
	return map.put(key, value);
    }
    public Object get(Object key)
    {
	return map.get(key);
    }
    public int count()
    {
	return map.size();
    }
    public Object[] keysArray()
    {
	return map.keySet().toArray();
    }
}
