/*
 * An empty final class with no members or behavior.
 */
package com.garradex.pics.independence;

public final class Placeholder {
}
