package com.lantelio.jintegra;

/** Key under which a header test asks for the common header constants. */
final class ObjectFlagHeaderContext
{
}
