/*
 * Stand-in for the ADF Faces tag base of the same name, which no registry serves: it builds the
 * tag's own component, hands it the view id of the page that defines it, and lets Trinidad copy
 * the tag's attributes into the component's FacesBean. ADF Faces supplies the real class where
 * the tags run.
 */
package oracle.adfinternal.view.faces.taglib.region;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import oracle.adf.view.rich.component.rich.fragment.RichDeclarativeComponent;

import org.apache.myfaces.trinidad.webapp.UIXComponentELTag;

public abstract class RichDeclarativeComponentTag extends UIXComponentELTag {
    protected abstract String getViewId();

    protected abstract RichDeclarativeComponent createComponent();

    @Override
    protected UIComponent createComponent(FacesContext context, String newId) {
        RichDeclarativeComponent component = createComponent();
        component.setId(newId);
        component.getAttributes().put("viewId", getViewId());
        setProperties(component);
        return component;
    }

    @Override
    public String getComponentType() {
        return null;
    }

    @Override
    public String getRendererType() {
        return null;
    }
}
