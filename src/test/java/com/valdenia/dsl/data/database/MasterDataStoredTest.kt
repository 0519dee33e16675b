/*
 * Writes data into dsl.db through one database instance, closes it, then opens a second instance
 * on the same file and reads the data back. This shows the rows reached the file and were not only
 * held by an open instance. Each API is a java.lang.reflect.Proxy whose check() throws on any
 * method other than the expected one, so a call to any other API method fails the test. The first
 * test also shows that display text is trimmed between storing and reading.
 */
package com.valdenia.dsl.data.database

import android.app.DatabaseModule
import android.app.GroupItemRepository
import android.app.MasterDataEntity
import android.app.MasterDataItem
import android.app.MasterDataParam
import android.app.ProvinceData
import android.app.u93
import android.app.x93
import android.app.y93
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.data.remote.DslDmsCommonAPI
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.lang.reflect.Proxy

/**
 * The master data that the splash screen's use case (u93) stores in dsl.db is read back by the
 * master-data reader (GroupItemRepository) of a later opening of the file, as on the next start.
 */
@RunWith(AndroidJUnit4::class)
class MasterDataStoredTest {
    /**
     * Only code and display are filled in, because the asserts read only these two; every other
     * field is null.
     */
    private fun item(code: String, display: String) =
        MasterDataItem(null, code, null, null, display, null, null, null, null)

    /** The common API answering getMasterData with one FEATURES_CONFIG group; nothing else is called. */
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DslDmsCommonAPI::class.java)) { _, method, _ ->
        check(method.name == "getMasterData") { method.name }
        // The version "7" is later compared with the stored group row. The display " Y ", with its
        // spaces, must come back as "Y".
        Single.just(listOf(MasterDataEntity("FEATURES_CONFIG", "7", "Feature flags", "Y = on",
            listOf(item("MOBILE_CERT", " Y "), item("DGA_SIGN_CONTRACT", "N")))))
    } as DslDmsCommonAPI

    @Test
    fun masterDataStoredAtStartIsReadByTheNextOpening() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val first = DatabaseModule.provideDatabase(context)
        // blockingGet waits for the store to finish, so the rows are written before the first
        // instance is closed.
        u93(api, DatabaseModule.provideMasterDataDao(first)).c(MasterDataParam("ALL", "1")).blockingGet()
        first.close()

        val next = DatabaseModule.provideDatabase(context)
        try {
            val items = GroupItemRepository(next, api).getGroupItems("FEATURES_CONFIG")
            // The items are expected in the order they were stored: MOBILE_CERT, then
            // DGA_SIGN_CONTRACT.
            assertEquals(listOf("MOBILE_CERT" to "Y", "DGA_SIGN_CONTRACT" to "N"), items.map { it.code to it.display })
            // The group's version is read back through paymentDao, using the group name as the
            // key.
            assertEquals("7", next.paymentDao.findById("FEATURES_CONFIG")?.version)
        } finally {
            next.close()
        }
    }

    @Test
    fun provincesStoredAtStartAreListedByTheNextOpening() {
        val provinceApi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DslDmsCommonAPI::class.java)) { _, method, _ ->
            check(method.name == "getProvinceData") { method.name }
            // A single province with code 40 and no sub-entries; only its code is compared after
            // the reopen.
            Single.just(listOf(ProvinceData("40", "ขอนแก่น", emptyList())))
        } as DslDmsCommonAPI
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val first = DatabaseModule.provideDatabase(context)
        x93(provinceApi, DatabaseModule.provideProvinceDao(first)).c(Unit).blockingGet()
        first.close()

        val next = DatabaseModule.provideDatabase(context)
        try {
            // With null passed to a, the listing is expected to return the one stored province,
            // code 40.
            assertEquals(listOf("40"), y93(DatabaseModule.provideProvinceDao(next)).a(null).map { it.code })
        } finally {
            next.close()
        }
    }
}
