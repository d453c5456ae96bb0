/*
 * Runtime-retained annotation with no elements, so reflection can read it.
 */
package com.prinovio.loki.domain.core.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationScope {
}
