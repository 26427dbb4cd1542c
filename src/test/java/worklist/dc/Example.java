/*
 * Command-line driver that looks up one tag by name in the descriptor, collects its declared
 * attribute names, and creates its tag-class. Each attribute=expression argument is checked
 * against that list and passed to the handler as a JSP page would, then TagHost runs the handler
 * and the resulting component, view id and attribute values are printed.
 */
package worklist.dc;

import java.util.ArrayList;
import java.util.List;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.StandardELContext;
import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentELTag;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Does the host's part for one tag named on the command line, as a JSP page would use it:
 * {@code <tag name> [attribute=expression ...]}. Prints the component the tag makes, its view id,
 * and each attribute's expression and value.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        NodeList tags = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(Example.class.getResourceAsStream("/META-INF/worklist-dc.tld")).getElementsByTagName("tag");
        // args[0] must be present; if the descriptor repeated a name, the last match would win.
        Element tag = null;
        for (int i = 0; i < tags.getLength(); i++) {
            if (TagHost.text((Element) tags.item(i), "name").equals(args[0])) {
                tag = (Element) tags.item(i);
            }
        }
        if (tag == null) {
            System.err.println("No tag " + args[0] + " in the tag library");
            System.exit(1);
        }
        List<String> attributes = new ArrayList<>();
        NodeList declared = tag.getElementsByTagName("attribute");
        for (int i = 0; i < declared.getLength(); i++) {
            attributes.add(TagHost.text((Element) declared.item(i), "name"));
        }

        UIComponentELTag handler = (UIComponentELTag) Class.forName(TagHost.text(tag, "tag-class")).newInstance();
        ExpressionFactory factory = ExpressionFactory.newInstance();
        ELContext el = new StandardELContext(factory);
        for (int i = 1; i < args.length; i++) {
            // The limit of 2 keeps later equals signs in the expression: initParam=#{a==b} splits
            // into initParam and #{a==b}; an argument with no equals sign gives one part and is
            // rejected.
            String[] pair = args[i].split("=", 2);
            if (pair.length < 2 || !attributes.contains(pair[0])) {
                System.err.println("Attribute " + pair[0] + " is invalid for tag " + args[0]);
                System.exit(1);
            }
            // id is a literal string, not an expression, so it goes to setId rather than a
            // ValueExpression setter.
            if (pair[0].equals("id")) {
                handler.setId(pair[1]);
            } else {
                // Expected type Object means the value is returned without coercion.
                TagHost.set(handler, pair[0], factory.createValueExpression(el, pair[1], Object.class));
            }
        }

        UIComponent component = TagHost.run(handler);
        System.out.println(component.getClass().getName() + " " + component.getId());
        System.out.println("viewId: " + component.getAttributes().get("viewId"));
        // id is not stored as a value expression, so it is dropped before the per-attribute
        // report.
        attributes.remove("id");
        for (String attribute : attributes) {
            ValueExpression expression = component.getValueExpression(attribute);
            // The expression is evaluated in the same plain StandardELContext, which has no beans,
            // so only self-contained expressions such as #{'x'} give a value.
            System.out.println(attribute + ": " + (expression == null ? "not set"
                : expression.getExpressionString() + " = " + expression.getValue(el)));
        }
    }
}
