// Stand-in for the utility library's XML reader: text to an XMLNode tree through the JDK's parser.
package norian.xml.doc;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class DocReader
{
	static DocReader one = new DocReader();
	public static DocReader getInstance()
	{
		return one;
	}
	public IXMLNode parse(String strXML, boolean bIgnored) throws Exception
	{
		Element e = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(strXML))).getDocumentElement();
		XMLNode n = new XMLNode();
		copy(e, n);
		return n;
	}
	void copy(Element e, IXMLNode n)
	{
		n.setNodeName(e.getTagName());
		NamedNodeMap attributes = e.getAttributes();
		for(int i = 0;i<attributes.getLength();i++)
			n.setAttribute(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
		for(Node c = e.getFirstChild();c!=null;c = c.getNextSibling())
		{
			if(c instanceof Element)
				copy((Element)c, n.addNew());
		}
	}
}
