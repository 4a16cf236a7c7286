/*
 * An empty public class with no fields, methods or behaviour.
 */
package com.torteren.app.network_new;

public class Test {}
