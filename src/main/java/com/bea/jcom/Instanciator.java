package com.bea.jcom;

/**
 * Subinterface of {@link com.lantelio.jintegra.Instanciator}.
 */
public interface Instanciator extends com.lantelio.jintegra.Instanciator {
}
