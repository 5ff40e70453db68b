package com.valmetix.stub.server;

/** The paper reader's paths on the news server replacement. */
class PaperRoutes {

	static void register(NewsServer server) {
	}
}
