package android.app

import android.content.Intent
import android.os.Bundle

/** A custom-tab intent (a) with the start animation options (b) it is launched with. */
class u3(val a: Intent, val b: Bundle?)
