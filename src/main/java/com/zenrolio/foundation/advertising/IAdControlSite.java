package com.zenrolio.foundation.advertising;

/** The ad host of a screen scope: the current host is set on it, and life-cycle calls go to that host. */
public interface IAdControlSite extends IAdHost {
    void setAdHost(IAdHost adHost);
}
