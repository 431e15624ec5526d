package com.lantelio.jintegra;

/** The constants of the DCE RPC common header, by index. */
interface IRpcCommonHeader
{
	/**
	 * The meaning of each index is given by the values table in InternalInstanciator.
	 */
	int getValue(int index);
}
