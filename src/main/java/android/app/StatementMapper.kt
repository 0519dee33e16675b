package android.app

/** The statement's mapper that GetStatementUseCase hands to MapperFunction2, which maps the rows itself. */
class StatementMapper
