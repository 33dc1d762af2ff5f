/*
 * Checks incoming error codes against a fixed list and forwards them to
 * AdShowReporter.reportAdShow, with an empty data string for plain codes or a caller string for
 * the three data codes. Any code not listed is sent as -1, not dropped.
 */
package com.landeza.track

object ErrorCodeReporter {
    @JvmField val instance = this

    // Known codes are passed through (39..45 become 20029..20035); anything else is reported as -1.
    fun reportErrorCode(code: Int){
        var finalCode = when(code){
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            6 -> 6
            7 -> 7
            8 -> 8
            9 -> 9
            10 -> 10
            11 -> 11
            12 -> 12
            13 -> 13
            14 -> 14

            18 -> 18
            21 -> 21

            // The targets 20029..20035 are not inputs here, so passing 20030 directly is reported
            // as -1.
            39 -> 20029
            40 -> 20030
            41 -> 20031
            42 -> 20032
            43 -> 20033
            44 -> 20034
            45 -> 20035
            20036 -> 20036
            1000 -> 1000
            1001 -> 1001

            20001 -> 20001
            20002 -> 20002
            20003 -> 20003
            20004 -> 20004
            20005 -> 20005
            20008 -> 20008
            20009 -> 20009
            20010 -> 20010
            20011 -> 20011
            20012 -> 20012
            20013 -> 20013
            20014 -> 20014
            20016 -> 20016
            20017 -> 20017
            20018 -> 20018
            20019 -> 20019
            20020 -> 20020
            20021 -> 20021
            20022 -> 20022
            20023 -> 20023
            20024 -> 20024
            20026 -> 20026
            20027 -> 20027
            20028 -> 20028
            else -> -1
        }
        AdShowReporter.reportAdShow(finalCode,"")
    }

    /**
     * Only 15, 16 and 17 pass; for example 18 with data becomes -1, although reportErrorCode
     * accepts 18.
     */
    fun reportErrorWithData(code: Int, data: String){
        var finalCode = when(code){
            15 -> 15
            16 -> 16
            17 -> 17
            else -> -1
        }
        AdShowReporter.reportAdShow(finalCode,data)
    }
}
