/*
 * An empty public class with no members, annotated to suppress unused warnings.
 */
package com.pellazo.dravilio.app;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
