package com.lantelio.jintegra;

/** Marks a class that writes or reads PDUs with the common header constants. */
interface D5F73474_B4DE_4f02_BDEB_ADAB1ABB5A7D
{
}
