/*
 * Abstract BaseDatabase subclass that declares the document and payment DAOs for concrete
 * implementations to provide.
 */
package com.valdenia.dsl.data.database

import android.app.BaseDatabase
import android.app.ItemRepository
import android.app.ItemStore

abstract class DslDatabase : BaseDatabase() {
    abstract val documentDao: ItemRepository
    abstract val paymentDao: ItemStore
}
