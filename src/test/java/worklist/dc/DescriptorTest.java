/*
 * Checks, for every tag in the worklist-dc.tld descriptor, that three sources agree: the tag
 * handler class, its descriptor entry and the page its view id names. Each tag-class is loaded and
 * its name derived from the class name; the handler's ValueExpression setters must equal both the
 * descriptor's deferred-value attributes (plus id) and the page's attribute-name elements. The
 * test also pins the full set of tag classes, so adding or dropping a tag fails until this list is
 * updated.
 */
package worklist.dc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.beans.Introspector;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import javax.el.ValueExpression;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The tag library descriptor and the component pages must agree with the tag handlers' setters.
 */
public class DescriptorTest {
    private final ClassLoader loader = getClass().getClassLoader();

    @Test
    public void everyTagAgreesWithItsDescriptorEntryAndItsPage() throws Exception {
        NodeList tags = parse("META-INF/worklist-dc.tld").getElementsByTagName("tag");
        Set<String> tagClasses = new TreeSet<>();
        for (int i = 0; i < tags.getLength(); i++) {
            Element tag = (Element) tags.item(i);
            Class<?> tagClass = Class.forName(TagHost.text(tag, "tag-class"));
            tagClasses.add(tagClass.getSimpleName());
            // The descriptor name is the simple class name without a trailing Tag, decapitalized:
            // RequestInfoDialogTag gives requestInfoDialog.
            assertEquals(Introspector.decapitalize(tagClass.getSimpleName().replaceAll("Tag$", "")),
                TagHost.text(tag, "name"));

            Set<String> setters = new TreeSet<>();
            // Only methods the tag class itself declares are scanned, so inherited setters such as
            // setId are not counted; a setter counts only with exactly one ValueExpression
            // parameter, and setInitParam yields initParam.
            for (Method method : tagClass.getDeclaredMethods()) {
                if (method.getName().startsWith("set")
                    && Arrays.equals(method.getParameterTypes(), new Class<?>[] {ValueExpression.class})) {
                    setters.add(Introspector.decapitalize(method.getName().substring(3)));
                }
            }
            Set<String> deferred = new TreeSet<>();
            Set<String> declared = new TreeSet<>();
            NodeList attributes = tag.getElementsByTagName("attribute");
            for (int j = 0; j < attributes.getLength(); j++) {
                Element attribute = (Element) attributes.item(j);
                declared.add(TagHost.text(attribute, "name"));
                // An attribute counts as deferred only when it has exactly one deferred-value
                // child.
                if (attribute.getElementsByTagName("deferred-value").getLength() == 1) {
                    deferred.add(TagHost.text(attribute, "name"));
                }
            }
            assertEquals(tagClass.getName(), setters, deferred);
            // id is declared without deferred-value and set through the inherited setId, so it is
            // added before comparing with all declared attributes; any other non-deferred
            // attribute fails the check.
            deferred.add("id");
            assertEquals(tagClass.getName(), deferred, declared);

            // getDeclaredMethod requires the tag class to declare getViewId itself, and
            // setAccessible is needed because it may be protected; newInstance needs a public
            // no-argument constructor.
            Method getViewId = tagClass.getDeclaredMethod("getViewId");
            getViewId.setAccessible(true);
            // The view id starts with a slash, so /queryDC.jspx becomes
            // META-INF/resources/queryDC.jspx.
            String page = "META-INF/resources" + getViewId.invoke(tagClass.newInstance());
            NodeList names = parse(page).getElementsByTagName("attribute-name");
            Set<String> pageAttributes = new TreeSet<>();
            for (int j = 0; j < names.getLength(); j++) {
                pageAttributes.add(names.item(j).getTextContent());
            }
            assertEquals(page, setters, pageAttributes);
        }
        // TreeSet keeps the names sorted, so this string is stable regardless of descriptor order.
        assertEquals("[IdentityBrowserTag, QueryTag, RequestInfoDialogTag, TaskHistoryTag, TaskTypeBrowserTag]",
            tagClasses.toString());
    }

    /**
     * Fails with the resource name as message when it is not on the classpath; the stream is
     * closed after parsing.
     */
    private Element parse(String resource) throws Exception {
        try (InputStream in = loader.getResourceAsStream(resource)) {
            assertNotNull(resource, in);
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        }
    }
}
