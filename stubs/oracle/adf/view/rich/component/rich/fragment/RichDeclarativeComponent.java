/*
 * Stand-in for the ADF Faces class of the same name, which no registry serves: a plain Trinidad
 * component whose FacesBean the tags fill. ADF Faces supplies the real class where the tags run.
 */
package oracle.adf.view.rich.component.rich.fragment;

import org.apache.myfaces.trinidad.bean.FacesBean;
import org.apache.myfaces.trinidad.component.UIXComponentBase;

public class RichDeclarativeComponent extends UIXComponentBase {
    public static final FacesBean.Type TYPE = new FacesBean.Type(UIXComponentBase.TYPE);
    public static final String COMPONENT_FAMILY = "oracle.adf.DeclarativeComponent";

    static {
        TYPE.lock();
    }

    @Override
    public String getFamily() {
        return COMPONENT_FAMILY;
    }

    @Override
    protected FacesBean.Type getBeanType() {
        return TYPE;
    }
}
