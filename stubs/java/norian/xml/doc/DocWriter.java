// Stand-in for the utility library's XML writer: an XMLNode tree to escaped text.
package norian.xml.doc;

import java.util.Map;

public class DocWriter
{
	static DocWriter one = new DocWriter();
	public static DocWriter getInstance()
	{
		return one;
	}
	public String getString(IXMLNode n)
	{
		StringBuilder sb = new StringBuilder();
		write(sb, n);
		return sb.toString();
	}
	void write(StringBuilder sb, IXMLNode n)
	{
		sb.append('<').append(n.getNodeName());
		for(Map.Entry<String, String> e : n.getAttributes().entrySet())
		{
			String strValue = e.getValue().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
			sb.append(' ').append(e.getKey()).append("=\"").append(strValue).append('"');
		}
		sb.append('>');
		for(IXMLNode c : n.getChildren())
			write(sb, c);
		sb.append("</").append(n.getNodeName()).append('>');
	}
}
