/*
 * Package-private class with no members.
 */
package com.landeza.admodule.threading;

class EmptyHolder {

}
