/*
 * Supplies the root group, the footer and new sections, plus scroll holders for layout elements
 * and binders for containers.
 */
package layout;

import app.ads.views.AlignedScrollHolder;
import app.ads.views.HostedScrollNode;

public interface ViewFactory {
	HorizontalGroup getRootGroup();
	FlowLayout getFooterSection();
	FlowLayout createSection(String tag, boolean scrollable);
	AlignedScrollHolder getPresenter(LayoutElement item);
	AlignedScrollHolder getBinding(LayoutElement item);
	HostedScrollNode createBinder(Container view);
}
