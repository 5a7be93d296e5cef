/*
 * Final subclass of BaseAppDefaults that adds no members of its own.
 */
package app.defaults;

import app.base.BaseAppDefaults;

public final class AppDefaults extends BaseAppDefaults {}
