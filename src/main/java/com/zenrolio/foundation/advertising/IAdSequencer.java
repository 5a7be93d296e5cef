package com.zenrolio.foundation.advertising;

/** Runs the ad units of a placement in turn; paused, resumed and destroyed with its host. */
public interface IAdSequencer extends IAdHost {
}
