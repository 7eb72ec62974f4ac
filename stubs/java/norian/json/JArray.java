// Stand-in for the utility library's JSON array, handing on to org.json.
package norian.json;

import org.json.JSONArray;

public class JArray
{
	JSONArray ja;
	public JArray(JSONArray ja)
	{
		this.ja = ja;
	}
	public int getSize()
	{
		return ja.length();
	}
	public String getString(int n)
	{
		return ja.getString(n);
	}
	public JObject getObject(int n)
	{
		return new JObject(ja.getJSONObject(n));
	}
}
