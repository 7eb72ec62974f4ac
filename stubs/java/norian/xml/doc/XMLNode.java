// Stand-in for the utility library's XML element: a name, attributes and children.
package norian.xml.doc;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class XMLNode implements IXMLNode
{
	String strName;
	Map<String, String> hmAttributes = new LinkedHashMap<String, String>();
	List<IXMLNode> alChildren = new ArrayList<IXMLNode>();
	public String getNodeName()
	{
		return strName;
	}
	public void setNodeName(String strName)
	{
		this.strName = strName;
	}
	public Map<String, String> getAttributes()
	{
		return hmAttributes;
	}
	public String getAttributeValue(String strName)
	{
		return hmAttributes.get(strName);
	}
	public void setAttribute(String strName, String strValue)
	{
		if(strValue==null)
			hmAttributes.remove(strName);
		else
			hmAttributes.put(strName, strValue);
	}
	public boolean getAttributeBooleanValue(String strName)
	{
		return Boolean.parseBoolean(getAttributeValue(strName));
	}
	public void setAttributeBooleanValue(String strName, boolean b)
	{
		setAttribute(strName, String.valueOf(b));
	}
	public IXMLNode getNodeAtPath(String strName)
	{
		for(IXMLNode n : alChildren)
		{
			if(strName.equals(n.getNodeName()))
				return n;
		}
		return null;
	}
	public List<IXMLNode> getChildren()
	{
		return alChildren;
	}
	public IXMLNode addNew()
	{
		XMLNode n = new XMLNode();
		alChildren.add(n);
		return n;
	}
	public void removeAllChildren()
	{
		alChildren.clear();
	}
}
