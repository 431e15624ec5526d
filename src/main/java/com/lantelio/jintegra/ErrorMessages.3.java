package com.lantelio.jintegra;

class ErrorMessages
{
	public static String textValue1703 = decodeString("");

	public static String textValue1704 = decodeString("");

	public static String textValue1705 = decodeString("");

	public static String textValue1706 = decodeString("");

	public static String textValue1707 = decodeString("");

	public static String textValue1708 = decodeString("");

	public static String textValue1709 = decodeString("");

	public static String textValue1710 = decodeString("");

	public static String textValue1711 = decodeString("");

	public static String textValue1712 = decodeString("");

	public static String textValue1713 = decodeString("");

	public static String textValue1714 = decodeString("");

	public static String textValue1715 = decodeString("");

	public static String textValue1716 = decodeString("");

	public static String textValue1717 = decodeString("");

	public static String textValue1718 = decodeString("");

	public static String textValue1719 = decodeString("");

	public static String textValue1720 = decodeString("");

	public static String textValue1721 = decodeString("");

	public static String textValue1722 = decodeString("");

	public static String textValue1723 = decodeString("");

	public static String textValue1724 = decodeString("");

	public static String textValue1725 = decodeString("");

	public static String textValue1726 = decodeString("");

	public static String textValue1727 = decodeString("");

	public static String textValue1728 = decodeString("");

	public static String textValue1730 = decodeString("");

	public static String textValue1732 = decodeString("");

	public static String textValue1733 = decodeString("");

	public static String textValue1734 = decodeString("");

	public static String textValue1735 = decodeString("");

	public static String textValue1736 = decodeString("");

	public static String textValue1737 = decodeString("");

	public static String textValue1739 = decodeString("");

	public static String textValue1740 = decodeString("");

	public static String textValue1741 = decodeString("");

	public static String textValue1742 = decodeString("");

	public static String textValue1743 = decodeString("");

	public static String textValue1744 = decodeString("");

	public static String textValue1745 = decodeString("");

	public static String textValue1746 = decodeString("");

	public static String textValue1747 = decodeString("");

	public static String textValue1748 = decodeString("");

	public static String textValue1749 = decodeString("");

	public static String textValue1750 = decodeString("");

	public static String textValue1751 = decodeString("");

	public static String textValue1752 = decodeString("");

	public static String textValue1753 = decodeString("");

	public static String textValue1754 = decodeString("");

	public static String textValue1755 = decodeString("");

	public static String textValue1756 = decodeString("");

	public static String textValue1757 = decodeString("");

	public static String textValue1758 = decodeString("");

	public static String textValue1759 = decodeString("");

	public static String textValue1760 = decodeString("");

	public static String textValue1761 = decodeString("");

	public static String textValue1762 = decodeString("");

	public static String textValue1763 = decodeString("");

	public static String textValue1764 = decodeString("");

	public static String textValue1765 = decodeString("");

	public static String textValue1766 = decodeString("");

	public static String textValue1767 = decodeString("");

	public static String textValue1768 = decodeString("");

	public static String textValue1769 = decodeString("");

	public static String textValue1770 = decodeString("");

	public static String textValue1771 = decodeString("");

	public static String textValue1772 = decodeString("");

	public static String textValue1773 = decodeString("");

	public static String textValue1774 = decodeString("");

	public static String textValue1775 = decodeString("");

	public static String textValue1777 = decodeString("");

	public static String textValue1778 = decodeString("");

	public static String textValue1779 = decodeString("");

	public static String textValue1780 = decodeString("");

	public static String textValue1781 = decodeString("");

	public static String textValue1782 = decodeString("");

	public static String textValue1783 = decodeString("");

	public static String textValue1784 = decodeString("");

	public static String textValue1785 = decodeString("");

	public static String textValue1786 = decodeString("");

	public static String textValue1787 = decodeString("");

	public static String textValue1788 = decodeString("");

	public static String textValue1789 = decodeString("");

	public static String textValue1790 = decodeString("");

	public static String textValue1791 = decodeString("");

	public static String textValue1792 = decodeString("");

	public static String textValue1793 = decodeString("");

	public static String textValue1794 = decodeString("");

	public static String textValue1795 = decodeString("");

	public static String textValue1796 = decodeString("");

	public static String textValue1797 = decodeString("");

	public static String textValue1798 = decodeString("");

	public static String textValue1799 = decodeString("");

	public static String textValue1800 = decodeString("");

	public static String textValue1801 = decodeString("");

	public static String textValue1802 = decodeString("");

	public static String textValue1803 = decodeString("");

	static Class bundleClass;
}
