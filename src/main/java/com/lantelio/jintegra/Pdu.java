package com.lantelio.jintegra;

/** Marks a class that writes or reads PDUs with the common header constants. */
interface Pdu
{
}
