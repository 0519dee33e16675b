package android.app

/** A view binding under the name the debt-restructuring screen hands its binding over as. */
typealias BaseBinding = ViewBinding
