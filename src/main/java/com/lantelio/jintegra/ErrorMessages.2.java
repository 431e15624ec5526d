package com.lantelio.jintegra;

// Public static message strings, each initialised through decodeString.
class ErrorMessages {

	static Class bundleClass;

	public static String stringConstant1335 = decodeString("");
	public static String stringConstant1336 = decodeString("");
	public static String stringConstant1337 = decodeString("");
	public static String stringConstant1338 = decodeString("");

	public static String stringConstant1340 = decodeString("");
	public static String stringConstant1341 = decodeString("");
	public static String stringConstant1342 = decodeString("");
	public static String stringConstant1343 = decodeString("");
	public static String stringConstant1344 = decodeString("");
	public static String stringConstant1345 = decodeString("");
	public static String stringConstant1346 = decodeString("");
	public static String stringConstant1347 = decodeString("");
	public static String stringConstant1348 = decodeString("");
	public static String stringConstant1349 = decodeString("");
	public static String stringConstant1350 = decodeString("");
	public static String stringConstant1351 = decodeString("");
	public static String stringConstant1352 = decodeString("");
	public static String stringConstant1353 = decodeString("");
	public static String stringConstant1354 = decodeString("");
	public static String stringConstant1355 = decodeString("");
	public static String stringConstant1356 = decodeString("");
	public static String stringConstant1357 = decodeString("");
	public static String stringConstant1358 = decodeString("");
	public static String stringConstant1359 = decodeString("");
	public static String stringConstant1360 = decodeString("");
	public static String stringConstant1361 = decodeString("");
	public static String stringConstant1362 = decodeString("");
	public static String stringConstant1363 = decodeString("");
	public static String stringConstant1364 = decodeString("");
	public static String stringConstant1365 = decodeString("");
	public static String stringConstant1366 = decodeString("");
	public static String stringConstant1367 = decodeString("");
	public static String stringConstant1368 = decodeString("");
	public static String stringConstant1369 = decodeString("");
	public static String stringConstant1370 = decodeString("");
	public static String stringConstant1371 = decodeString("");

	public static String stringConstant1372 = decodeString("");
	public static String stringConstant1373 = decodeString("");
	public static String stringConstant1374 = decodeString("");
	public static String stringConstant1375 = decodeString("");
	public static String stringConstant1376 = decodeString("");
	public static String stringConstant1377 = decodeString("");
	public static String stringConstant1378 = decodeString("");
	public static String stringConstant1379 = decodeString("");
	public static String stringConstant1380 = decodeString("");
	public static String stringConstant1381 = decodeString("");
	public static String stringConstant1382 = decodeString("");
	public static String stringConstant1383 = decodeString("");
	public static String stringConstant1384 = decodeString("");
	public static String stringConstant1385 = decodeString("");
	public static String stringConstant1386 = decodeString("");
	public static String stringConstant1387 = decodeString("");
	public static String stringConstant1388 = decodeString("");
	public static String stringConstant1389 = decodeString("");
	public static String stringConstant1390 = decodeString("");
	public static String stringConstant1391 = decodeString("");
	public static String stringConstant1392 = decodeString("");
	public static String stringConstant1393 = decodeString("");
	public static String stringConstant1394 = decodeString("");
	public static String stringConstant1395 = decodeString("");

	public static String stringConstant1459 = decodeString("");
	public static String stringConstant1460 = decodeString("");

	public static String stringConstant1700 = decodeString("");
	public static String stringConstant1701 = decodeString("");
	public static String stringConstant1702 = decodeString("");


}
