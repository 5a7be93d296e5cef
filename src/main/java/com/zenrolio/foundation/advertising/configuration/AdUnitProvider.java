package com.zenrolio.foundation.advertising.configuration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the ad provider of an AdUnitConfiguration subclass and the seconds its ads must stay shown. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AdUnitProvider {
    String name();

    int requiredDisplayTime() default 0;
}
