/*
 * Declares a class with no properties or methods; its instances carry no data.
 */
package android.app

class ApiEmptyModel
