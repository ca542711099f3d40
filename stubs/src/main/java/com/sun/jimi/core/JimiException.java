/*
 * Carries only a message, with no cause attached.
 */
package com.sun.jimi.core;

/**
 * Stand-in for the Jimi image library's exception, which no registry serves.
 */
public class JimiException extends Exception {
  public JimiException(String message) {
    super(message);
  }
}
