package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates [layoutRes] with the context of [host], into [root] when [attach] holds. */
fun inflateLayout(host: ViewGroup, layoutRes: Int, root: ViewGroup?, attach: Boolean): View =
    LayoutInflater.from(host.context).inflate(layoutRes, root, attach)
