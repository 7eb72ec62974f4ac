// Stand-in for the utility library's JSON object, handing on to org.json.
package norian.json;

import java.math.BigDecimal;

import org.json.JSONArray;
import org.json.JSONObject;

public class JObject
{
	JSONObject jo;
	public JObject()
	{
		this(new JSONObject());
	}
	public JObject(JSONObject jo)
	{
		this.jo = jo;
	}
	public void set(String strKey, Object value)
	{
		jo.put(strKey, value);
	}
	public String getStringForKey(String strKey)
	{
		return jo.isNull(strKey) ? null : jo.get(strKey).toString();
	}
	public boolean getBooleanForKey(String strKey)
	{
		return jo.optBoolean(strKey);
	}
	public BigDecimal getBigDecimalForKey(String strKey)
	{
		return jo.optBigDecimal(strKey, null);
	}
	public JArray getArrayForKey(String strKey)
	{
		JSONArray ja = jo.optJSONArray(strKey);
		return ja==null ? null : new JArray(ja);
	}
	public String toString()
	{
		return jo.toString();
	}
}
