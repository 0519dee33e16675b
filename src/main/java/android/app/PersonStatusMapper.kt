package android.app

/** Maps the signers' statuses of a contract (ItemListMapper3 holds one). */
class PersonStatusMapper
