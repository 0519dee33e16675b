package android.app

/** An address in a request body under the name the address update uses. */
typealias AddressInfoRequest2 = AddressInfoRequest
