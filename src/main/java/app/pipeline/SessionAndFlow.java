/*
 * Pairs one Session with one Flow in final fields fixed at construction.
 */
package app.pipeline;

import sessions.Session;

import flows.Flow;

public final class SessionAndFlow {
    public final Session session;
    public final Flow flow;

    public SessionAndFlow(Session session, Flow flow) {
        this.session = session;
        this.flow = flow;
    }
}
