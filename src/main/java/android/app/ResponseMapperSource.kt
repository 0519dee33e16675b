package android.app

/** What the response mappers read through: the store backed by the payment DAO. */
class ResponseMapperSource(val store: ItemStore)
