// Stand-in for the utility library's XML element: a name, attributes and children.
package norian.xml.doc;

import java.util.List;
import java.util.Map;

public interface IXMLNode
{
	String getNodeName();
	void setNodeName(String strName);
	Map<String, String> getAttributes();
	String getAttributeValue(String strName);
	void setAttribute(String strName, String strValue);
	boolean getAttributeBooleanValue(String strName);
	void setAttributeBooleanValue(String strName, boolean b);
	IXMLNode getNodeAtPath(String strName);
	List<IXMLNode> getChildren();
	IXMLNode addNew();
	void removeAllChildren();
}
