package com.zenrolio.foundation.android.userinteraction.themes;

/**
 * Marker interface with no members. Only a type's implementing it carries meaning.
 */
public interface Themed {}
