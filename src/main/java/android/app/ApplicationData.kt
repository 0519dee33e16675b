package android.app

/** The borrower's part of an application as the personal screen sends it (RequestMapper.toModel reads it). */
typealias ApplicationData = BorrowerInfo
