/*
 * Defines and opens a database with three tables, master_group, certificate and province, plus a
 * room_master_table that holds one identity-hash row. c() passes those table names on, and d()
 * builds an open callback that creates the tables and checks their layout, then wraps it in an sl.
 * The check returns failure with an Expected/Found description for the first table whose layout
 * differs. e(), f() and g() report no auto-migrations and empty converter lists, and the two DAO
 * getters each lazily create one shared instance.
 */
package com.valdenia.dsl.data.database;

import android.app.al;
import android.app.bl;
import android.app.el;
import android.app.ew1;
import android.app.gw1;
import android.app.hw1;
import android.app.jw1;
import android.app.kw1;
import android.app.ml;
import android.app.nl;
import android.app.qk;
import android.app.sl;
import android.app.tl;
import android.app.vk;
import android.app.xk;
import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DslDatabase_Impl extends DslDatabase {
    // Volatile so that a thread which sees a non-null value in the unlocked check of getPaymentDao
    // also sees a fully built hw1.
    public volatile gw1 _masterGroupDao;

    // Same role as _masterGroupDao, filled once by getDocumentDao with a kw1 bound to this
    // database.
    public volatile jw1 _provinceDao;

    @Override
    public vk c() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only these three table names are passed, and both maps are empty, so no table is tied to
        // a shadow table or a view.
        return new vk(this, _shadowTablesMap, _viewTables, "master_group","certificate","province");
    }

    @Override
    public nl d(qk configuration) {
        final xk _openCallback = new xk(configuration, new xk.a(1) {
            @Override
            public void a(ml _db) {
                // IF NOT EXISTS leaves existing tables and their rows untouched when this runs
                // again; group is the primary key, so two rows cannot share a group value.
                _db.m("CREATE TABLE IF NOT EXISTS `master_group` (`group` TEXT NOT NULL, `version` TEXT, `display` TEXT, `description` TEXT, `data` TEXT, PRIMARY KEY(`group`))");
                // id is an AUTOINCREMENT integer key, certStr is required, and both key columns
                // may hold null.
                _db.m("CREATE TABLE IF NOT EXISTS `certificate` (`certStr` TEXT NOT NULL, `privateKey` TEXT, `publicKey` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.m("CREATE TABLE IF NOT EXISTS `province` (`code` TEXT NOT NULL, `display` TEXT NOT NULL, `districts` TEXT, PRIMARY KEY(`code`))");
                _db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 with INSERT OR REPLACE keeps exactly one row, which each rerun
                // overwrites. The hash must match the first hash string passed to xk below, or the
                // two will disagree.
                _db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'afdea0f681c4d778c31d4142aaa39c9a')");
            }

            @Override
            public xk.b b(ml _db) {
                final HashMap<String, el.a> _columnsMasterGroup = new HashMap<String, el.a>(5);
                // The true flag and the 1 line up with the NOT NULL and PRIMARY KEY on group in
                // the CREATE statement above; nullable non-key columns use false and 0.
                _columnsMasterGroup.put("group", new el.a("group", "TEXT", true, 1, null, 1));
                _columnsMasterGroup.put("version", new el.a("version", "TEXT", false, 0, null, 1));
                _columnsMasterGroup.put("display", new el.a("display", "TEXT", false, 0, null, 1));
                _columnsMasterGroup.put("description", new el.a("description", "TEXT", false, 0, null, 1));
                _columnsMasterGroup.put("data", new el.a("data", "TEXT", false, 0, null, 1));
                final HashSet<el.b> _foreignKeysMasterGroup = new HashSet<el.b>(0);
                final HashSet<el.d> _indicesMasterGroup = new HashSet<el.d>(0);
                final el _infoMasterGroup = new el("master_group", _columnsMasterGroup, _foreignKeysMasterGroup, _indicesMasterGroup);
                final el _existingMasterGroup = el.a(_db, "master_group");
                // Equality covers columns, foreign keys and indices, and the message joins both
                // descriptions through string concatenation.
                if (!_infoMasterGroup.equals(_existingMasterGroup)) {
                    return new xk.b(false, "master_group(com.valdenia.dsl.data.remote.common.MasterDataEntity).\n"
                            + " Expected:\n" + _infoMasterGroup + "\n"
                            + " Found:\n" + _existingMasterGroup);
                }
                final HashMap<String, el.a> _columnsCertificate = new HashMap<String, el.a>(4);
                _columnsCertificate.put("certStr", new el.a("certStr", "TEXT", true, 0, null, 1));
                _columnsCertificate.put("privateKey", new el.a("privateKey", "TEXT", false, 0, null, 1));
                _columnsCertificate.put("publicKey", new el.a("publicKey", "TEXT", false, 0, null, 1));
                // true and 1 mirror id's PRIMARY KEY NOT NULL in the CREATE statement; changing
                // one without the other makes this check fail.
                _columnsCertificate.put("id", new el.a("id", "INTEGER", true, 1, null, 1));
                final HashSet<el.b> _foreignKeysCertificate = new HashSet<el.b>(0);
                final HashSet<el.d> _indicesCertificate = new HashSet<el.d>(0);
                final el _infoCertificate = new el("certificate", _columnsCertificate, _foreignKeysCertificate, _indicesCertificate);
                final el _existingCertificate = el.a(_db, "certificate");
                if (!_infoCertificate.equals(_existingCertificate)) {
                    return new xk.b(false, "certificate(com.valdenia.dsl.data.remote.certificate.CertificateData).\n"
                            + " Expected:\n" + _infoCertificate + "\n"
                            + " Found:\n" + _existingCertificate);
                }
                final HashMap<String, el.a> _columnsProvince = new HashMap<String, el.a>(3);
                _columnsProvince.put("code", new el.a("code", "TEXT", true, 1, null, 1));
                // display is true here because province declares it NOT NULL, unlike display in
                // master_group.
                _columnsProvince.put("display", new el.a("display", "TEXT", true, 0, null, 1));
                _columnsProvince.put("districts", new el.a("districts", "TEXT", false, 0, null, 1));
                final HashSet<el.b> _foreignKeysProvince = new HashSet<el.b>(0);
                final HashSet<el.d> _indicesProvince = new HashSet<el.d>(0);
                final el _infoProvince = new el("province", _columnsProvince, _foreignKeysProvince, _indicesProvince);
                final el _existingProvince = el.a(_db, "province");
                if (!_infoProvince.equals(_existingProvince)) {
                    return new xk.b(false, "province(com.valdenia.dsl.data.remote.common.ProvinceData).\n"
                            + " Expected:\n" + _infoProvince + "\n"
                            + " Found:\n" + _existingProvince);
                }
                // Reached only when all three tables matched, so there is no message.
                return new xk.b(true, null);
            }
        }, "afdea0f681c4d778c31d4142aaa39c9a", "7af8255a17db31ab5782ab8812b6234a");
        final Context _context = configuration.b;
        final String _name = configuration.c;
        // The callback is already built, but a null context stops here with
        // IllegalArgumentException before any sl is created.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final tl _factory = (tl) configuration.a;
        return new sl(_context, _name, _openCallback, false);
    }

    @Override
    public List<bl> e(Map<Class<? extends al>, al> autoMigrationSpecsMap) {
        // The map argument is not read; the list is always empty.
        return Arrays.asList(new bl[0]);
    }

    @Override
    public Set<Class<? extends al>> f() {
        final HashSet<Class<? extends al>> _autoMigrationSpecsSet = new HashSet<Class<? extends al>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> g() {
        // Each of the three DAO types is mapped to an empty list of converter classes.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(gw1.class, Collections.emptyList());
        _typeConvertersMap.put(ew1.class, Collections.emptyList());
        _typeConvertersMap.put(jw1.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public gw1 getPaymentDao() {
        if (_masterGroupDao != null) {
            return _masterGroupDao;
        } else {
            synchronized(this) {
                if(_masterGroupDao == null) {
                    _masterGroupDao = new hw1(this);
                }
                return _masterGroupDao;
            }
        }
    }

    @Override
    public jw1 getDocumentDao() {
        if (_provinceDao != null) {
            return _provinceDao;
        } else {
            synchronized(this) {
                if(_provinceDao == null) {
                    _provinceDao = new kw1(this);
                }
                return _provinceDao;
            }
        }
    }
}
