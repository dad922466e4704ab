/*
 * Empty callback interface; implementing it adds no methods or behaviour.
 */
package com.mirarix.dev784404.app1071020;

public interface BaseCallbacks {
}
