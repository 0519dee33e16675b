package com.valdenia.dsl.testing

import com.valdenia.stub.DslStubServer
import com.valdenia.stub.StubState
import org.junit.rules.ExternalResource

/**
 * The server stand-in for one test: started with its seed, and named to the app by the system
 * property `dsl.server`, before the class's own @Before (which may sign in or add data through
 * [state]); the property cleared and the stand-in stopped after the class's @After, failed or not.
 */
class StubServerRule : ExternalResource() {
    lateinit var server: DslStubServer
        private set

    fun state(): StubState = server.state()

    override fun before() {
        server = DslStubServer.start()
        System.setProperty("dsl.server", server.baseUrl())
    }

    override fun after() {
        System.clearProperty("dsl.server")
        server.stop()
    }
}
