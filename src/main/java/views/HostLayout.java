package views;

import layout.View2;

/** A layout that draws into one host view. */
public interface HostLayout {

    View2 getHost();
}
