package com.zenrolio.foundation.advertising;

/** Something that shows ads and follows the screen's life cycle: pause, resume and destroy them. */
public interface IAdHost {
    void pauseAds();

    void resumeAds();

    void destroyAds();
}
