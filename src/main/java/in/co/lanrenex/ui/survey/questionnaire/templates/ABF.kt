/*
 * Holds fixed land-use labels for the survey questionnaire: one string array of subclass labels
 * per main class, and a map from a string code to a two-element list of class and subclass.
 * Nothing is computed; every value is a literal set up the first time any member of ABF is
 * touched. At that point Kotlin runs the property initializers in textual order and then the init
 * block that fills the map. The arrays and the map are separate tables and do not match entry for
 * entry, so a label in one may be missing from the other or spelled differently.
 */
package `in`.co.lanrenex.ui.survey.questionnaire.templates

import java.util.HashMap

/**
 * As a Kotlin object there is one shared instance for the process. Every member is public except
 * TRAF_REL_SUB_CLASS, and none can be reassigned. The arrays and the HashMap are mutable
 * containers, though, so an element written or a key put by any caller is seen by every later
 * reader.
 */
object ABF {
    /**
     * Residential subclasses, in the same order as map codes 58A, 58B, 58C, 59 and 60. The map
     * spells the last one "Housing Scheme" with a capital S, so a case-sensitive equals against
     * "Housing scheme" here returns false.
     */
    val RES_SUB_CLASS = arrayOf("House",
            "Group of Houses",
            "Apartment",
            "Township",
            "Housing scheme")
    /**
     * Commercial subclasses: thirteen labels in the same order as map codes 61 to 73. The map has
     * one more, code 74 for a market or mandi, which has no entry here. "Function Hall/ Marriage
     * Garden " keeps a trailing space, and the map writes several of these with spaced slashes,
     * such as "Hotel / Lodge / Restaurant".
     */
    val COMM_SUB_CLASS = arrayOf("Retail",
            "Wholesale",
            "General Business",
            "Hotel/Lodge/Restaurant",
            "Shopping Centre/Mall",
            "Multiplex/Cinema",
            "Function Hall/ Marriage Garden ",
            "Warehouse",
            "Storage Godown",
            "Resort",
            "Petrol Pump/LPG filling station",
            "Informal Shop",
            "Hostel")
    /**
     * Industrial subclasses: eleven labels matching map codes 75 to 85 in order. The map writes
     * "Cottage and Household" where this array has "Cottage & Household".
     */
    val IND_SUB_CLASS = arrayOf("Manufacturing",
            "Service",
            "Chemical",
            "Pharmaceutical",
            "Textile",
            "IT Parks",
            "Industrial Estate/SEZ",
            "Agro based & Food Processing",
            "Obnoxious",
            "Cottage & Household",
            "Other Industries")
    /**
     * Mixed-use subclasses: fifteen labels. The first ten follow map codes 86 to 95 and the last
     * five follow 1301 to 1305. The map writes "&" where two entries here write "and", for example
     * "Commercial & Educational" against "Commercial and Educational".
     */
    val MIX_SUB_CLASS = arrayOf("Residential & Commercial",
            "Residential & Household Industry",
            "Residential & Educational",
            "Residential & Health Services",
            "Commercial & Industrial",
            "Commercial & Health Services",
            "Commercial and Educational",
            "Commercial and Recreational",
            "Residential & Commercial & Institutional",
            "Residential & Commercial & Health Services",
            "Commercial & Public &Semi-public",
            "Health & Education",
            "Educational & Recreational",
            "Commercial & Religious",
            "Residential & Religious")
    /**
     * Educational subclasses, identical in text and order to map codes 96 to 101.
     */
    val EDU_SUB_CLASS = arrayOf("School",
            "College",
            "University",
            "Vocational Institute",
            "Anganwari",
            "Training Institute")
    /**
     * Health service subclasses, identical in text and order to map codes 102 to 107.
     */
    val HEL_SER_SUB_CLASS = arrayOf("Govt. Hospital",
            "Private Hospital",
            "Diagnostic Centre",
            "Clinic/Dispensary",
            "Nursing Home",
            "Primary/Community Health Centre")
    /**
     * The same two labels serve both the "Central Govt. Property" and the "State Govt. Property"
     * classes in the map. For example, "Office" is the subclass of both code 108 and code 110, so
     * a subclass label alone cannot pick one code.
     */
    val GOVT_PROP_SUB_CLASS = arrayOf("Office",
            "Quarter")
    /**
     * Single entry. Map code 112 uses "Railway Property" as both its class and its subclass
     * string.
     */
    val RAIL_SUB_CLASS = arrayOf("Railway Property")
    /**
     * Public and semi-public subclasses: thirty labels. The map groups these under the class
     * string "Public& Semi-public" with no space after the ampersand. The map also carries three
     * subclasses not listed here, under codes 134, 135 and 143. It shortens "Police Station/Post"
     * to "Police Station".
     */
    val PSP_SUB_CLASS = arrayOf("Private Office",
            "Banks",
            "Credit Society",
            "Foreign Establishment",
            "Police Station/Post",
            "Cantonment /Battalion",
            "Jail",
            "Crematorium/Burial Ground/Grave Yard",
            "Guesthouse",
            "Community hall",
            "Dharmashala",
            "Tourist Facility Centre",
            "Auditorium",
            "Convention Centre",
            "Museum",
            "Public Library",
            "Art Gallery & Cultural Centre",
            "LPG/ CNG Gas Booking Office",
            "Ticket Booking & Reservation Office",
            "Stock Exchange",
            "Disaster Management Centre",
            "Crech/Day Care",
            "Public/Community Toilet",
            "Social Welfare Centre",
            "Orphanage",
            "Old Age Home",
            "Night Shelter",
            "Fire Station",
            "Town Hall",
            "Private Quarter")
    /**
     * Religious subclasses, matching map codes 145 to 152 and then 302, in this order.
     */
    val REL_SUB_CLASS = arrayOf("Temple",
            "Mosque",
            "Idgah",
            "Church",
            "Gurudwara",
            "Monastery",
            "Synagogue",
            "Chhatri",
            "Aashram/Math/Bhojan Shala")
    /**
     * Recreational subclasses, matching map codes 153 to 167. The last label here ends with a
     * space that the map's version does not have, so exact comparison needs trimming.
     */
    val REC_SUB_CLASS = arrayOf("Garden",
            "Park",
            "Play Ground",
            "Club",
            "Sports Centre",
            "Gymnasium",
            "Swimming Pool",
            "Stadium",
            "Planetarium",
            "Aquarium",
            "Open Air Theatre",
            "Golf Course",
            "Race Course",
            "Exhibition Ground",
            "Amusement /Theme Park ")
    /**
     * Public utility subclasses, matching map codes 168 to 178, then 1312 and 301. The map files
     * these under the class string "Public Utilities".
     */
    val PUB_UTIL_SUB_CLASS = arrayOf("Water Treatment Plant",
            "Water Pumping Station",
            "Ground Level Reservoir",
            "Sewage Treatment Plant",
            "Sewage Pumping Station",
            "Electric Power Plant",
            "Electric Sub-Station",
            "City Gate Metering Stations",
            "Area Regulator Stations",
            "Rain Water Harvesting System",
            "Effluent Treatment Plant",
            "Electric Fuse Room",
            "OHT")
    /**
     * Solid waste subclasses. Only "Recycling Plant", "Dumper Parking Station" and "Compactor
     * Station" have map codes (181, 1308, 1309). The other three labels here have no code in the
     * map.
     */
    val SWM_SUB_CLASS = arrayOf("Land Fill Site",
            "Dumping Yard",
            "Recycling Plant",
            "Garbage Collection Point/Dumper",
            "Dumper Parking Station",
            "Compactor Station")
    /**
     * Communication subclasses, identical to map codes 183 to 189 in text and order.
     */
    val COMMUN_SUB_CLASS = arrayOf("Telephone exchange",
            "Post/Telegraph Office",
            "Radio/TV Station",
            "Satellite & Telecommunication Centre",
            "Public Telephone Booth",
            "Cell Tower",
            "WiFi Hotspot")
    /**
     * Heritage subclasses, identical to map codes 190 to 192.
     */
    val HER_SUB_CLASS = arrayOf("Monument",
            "Fort",
            "Archaeological Site")
    /**
     * Slum subclasses. No map entry uses a slum class, so none of these labels can be looked up by
     * code in CCSC.
     */
    val SLUM_SUB_CLASS = arrayOf("Notified Slum",
            "Non- notified Slum",
            "Squatter / Kachibasti")
    /**
     * Vacant land subclasses. Like the slum list, none of these appear in the map.
     */
    val VAC_SUB_CLASS = arrayOf("Private Vacant",
            "Municipal Asset",
            "Government Asset",
            "Reclaimed Land",
            "Layout / Plotted")
    /**
     * Transportation subclasses: eighteen labels matching map codes 201 to 217 and then 1311. The
     * first label carries a trailing space that the map's "Bus stand /Terminus" lacks.
     */
    val TRAN_SUB_CLASS = arrayOf("Bus stand /Terminus ",
            "Railway Station",
            "Railway Yard / Siding",
            "Railway Track Area",
            "Airport / Airstrip",
            "Helipad",
            "Port",
            "Harbour",
            "Jetty",
            "Truck Terminus",
            "Freight Complex",
            "Taxi Stand",
            "Auto Stand",
            "Cycle rickshaw/Cycle /Cart stand",
            "Bus Bay",
            "Bus Stop",
            "Transport Nagar",
            "Garage")
    /**
     * The only private array, readable solely from inside ABF. The map's "Traffic related" class
     * has just one code, 220D, and its subclass "Multi-level Parking" is not among these three
     * labels.
     */
    private val TRAF_REL_SUB_CLASS = arrayOf("Traffic Island",
            "Median / Divider",
            "Parking Space / Area")
    /**
     * Rural subclass. The map's "Rural" class instead uses "House", "Group of Houses" and
     * "Apartment" (codes 221E to 221G), so this label has no code.
     */
    val RUR_SUB_CLASS = arrayOf("Village / Abadi Area")
    /**
     * Green area subclasses, with no map entries. "Tree Clad Area " keeps a trailing space.
     */
    val GREEN_SUB_CLASS = arrayOf("Reserved Forest",
            "Protected Forest / Notified Forest",
            "Social",
            "Green belt",
            "Tree Clad Area ",
            "Tree")
    /**
     * Agricultural subclasses. No map entry uses an agricultural class.
     */
    val AGRI_SUB_CLASS = arrayOf("Cropland",
            "Fallow land",
            "Plantations",
            "Orchard",
            "Horticulture",
            "Plant nursery")
    /**
     * Wetland subclasses, with no map entries.
     */
    val WET_SUB_CLASS = arrayOf("Waterlogged",
            "Low lying area",
            "Marshy",
            "Swampy",
            "Mudflat",
            "Creek")
    /**
     * Wasteland subclasses, with no map entries.
     */
    val WASTE_SUB_CLASS = arrayOf("Scrubland",
            "Barren",
            "Rocky",
            "Sandy area",
            "Salt affected",
            "Gullied")
    /**
     * Specific land use subclasses. Only "Tea/Coffee Garden" has a map code (252), under the class
     * string "Specific Land Use".
     */
    val SLU_SUB_CLASS = arrayOf("Hill / Mountain",
            "Snow covered area",
            "Mining Area",
            "Grazing land",
            "Pastures",
            "Meadows",
            "Tea/Coffee Garden",
            "Ghats",
            "Coral Reef",
            "Sand Dunes")
    /**
     * Eco-sensitive subclasses, identical to map codes 256 to 263 in text and order.
     */
    val ESA_SUB_CLASS = arrayOf("Bird Sanctuary",
            "Bio-diversity Park",
            "Botanical Garden",
            "Zoo",
            "National Park",
            "Mangrove",
            "Oxbow Lakes",
            "Paleo channels")
    /**
     * Other subclasses: seventeen labels matching map codes 264 to 279 and then 1310, with
     * identical text.
     */
    val OTH_SUB_CLASS = arrayOf("Salt pan",
            "Aquaculture",
            "Brick kiln",
            "Quarry",
            "Dam",
            "Barrage",
            "Aqueduct",
            "Weir",
            "Farm house",
            "Dairy farm",
            "Poultry farm",
            "Nursery",
            "Slaughter House",
            "Dairy Booth",
            "Lighthouse",
            "Beach",
            "Temporary structure")
    /**
     * Maps a code string to a list whose index 0 is the class label and index 1 is the subclass
     * label. Every value put below has exactly two elements. Keys are strings, and some end in a
     * letter, so a lookup must use the exact text: get("58A") finds an entry, while "58" or the
     * number 58 finds nothing and returns null. It is a java.util.HashMap, so iterating it does
     * not follow the order of the puts below.
     */
    val CCSC = HashMap<String, List<String>>()

    /**
     * Runs after all the array initializers and after CCSC is created above it. CCSC must stay
     * declared before this block, or Kotlin rejects the use of an uninitialized val here. Each key
     * is put once. A later put with a key already present would replace the earlier value instead
     * of adding a second one.
     */
    init {
        // Example: after this line, CCSC["58A"]!![0] is "Residential" and CCSC["58A"]!![1] is
        // "House".
        CCSC.put("58A", listOf("Residential", "House"))
        CCSC.put("58B", listOf("Residential", "Group of Houses"))
        CCSC.put("58C", listOf("Residential", "Apartment"))
        CCSC.put("59", listOf("Residential", "Township"))
        CCSC.put("60", listOf("Residential", "Housing Scheme"))
        CCSC.put("61", listOf("Commercial", "Retail"))
        CCSC.put("62", listOf("Commercial", "Wholesale"))
        CCSC.put("63", listOf("Commercial", "General Business"))
        CCSC.put("64", listOf("Commercial", "Hotel / Lodge / Restaurant"))
        CCSC.put("65", listOf("Commercial", "Shopping Centre / Mall"))
        CCSC.put("66", listOf("Commercial", "Multiplex / Cinema"))
        CCSC.put("67", listOf("Commercial", "Function Hall / Marriage Garden"))
        CCSC.put("68", listOf("Commercial", "Warehouse"))
        CCSC.put("69", listOf("Commercial", "Storage Godown"))
        CCSC.put("70", listOf("Commercial", "Resort"))
        CCSC.put("71", listOf("Commercial", "Petrol Pump / LPG filling station"))
        CCSC.put("72", listOf("Commercial", "Informal Shop"))
        CCSC.put("73", listOf("Commercial", "Hostel"))
        CCSC.put("74", listOf("Commercial", "Market (Daily & Weekly) / Mandi"))
        CCSC.put("75", listOf("Industrial", "Manufacturing"))
        CCSC.put("76", listOf("Industrial", "Service"))
        CCSC.put("77", listOf("Industrial", "Chemical"))
        CCSC.put("78", listOf("Industrial", "Pharmaceutical"))
        CCSC.put("79", listOf("Industrial", "Textile"))
        CCSC.put("80", listOf("Industrial", "IT Parks"))
        CCSC.put("81", listOf("Industrial", "Industrial Estate / SEZ"))
        CCSC.put("82", listOf("Industrial", "Agro based & Food Processing"))
        CCSC.put("83", listOf("Industrial", "Obnoxious"))
        CCSC.put("84", listOf("Industrial", "Cottage and Household"))
        CCSC.put("85", listOf("Industrial", "Other Industries"))
        CCSC.put("86", listOf("Mixed", "Residential & Commercial"))
        CCSC.put("87", listOf("Mixed", "Residential & Household Industry"))
        CCSC.put("88", listOf("Mixed", "Residential & Educational"))
        CCSC.put("89", listOf("Mixed", "Residential & Health Services"))
        CCSC.put("90", listOf("Mixed", "Commercial & Industrial"))
        CCSC.put("91", listOf("Mixed", "Commercial & Health Services"))
        CCSC.put("92", listOf("Mixed", "Commercial & Educational"))
        CCSC.put("93", listOf("Mixed", "Commercial & Recreational"))
        CCSC.put("94", listOf("Mixed", "Residential & Commercial & Institutional"))
        CCSC.put("95", listOf("Mixed", "Residential & Commercial & Health Services"))
        // The four-digit codes 1301 to 1305 sit among the Mixed entries even though their numbers
        // fall outside 86 to 95. The group a code belongs to comes only from the class string in
        // its value, not from the code's numeric range.
        CCSC.put("1301", listOf("Mixed", "Commercial & Public &Semi-public"))
        CCSC.put("1302", listOf("Mixed", "Health & Education"))
        CCSC.put("1303", listOf("Mixed", "Educational & Recreational"))
        CCSC.put("1304", listOf("Mixed", "Commercial & Religious"))
        CCSC.put("1305", listOf("Mixed", "Residential & Religious"))
        CCSC.put("96", listOf("Educational", "School"))
        CCSC.put("97", listOf("Educational", "College"))
        CCSC.put("98", listOf("Educational", "University"))
        CCSC.put("99", listOf("Educational", "Vocational Institute"))
        CCSC.put("100", listOf("Educational", "Anganwari"))
        CCSC.put("101", listOf("Educational", "Training Institute"))
        CCSC.put("102", listOf("Health Services", "Govt. Hospital"))
        CCSC.put("103", listOf("Health Services", "Private Hospital"))
        CCSC.put("104", listOf("Health Services", "Diagnostic Centre"))
        CCSC.put("105", listOf("Health Services", "Clinic/Dispensary"))
        CCSC.put("106", listOf("Health Services", "Nursing Home"))
        CCSC.put("107", listOf("Health Services", "Primary/Community Health Centre"))
        // Codes 108 to 111 share the subclass strings "Office" and "Quarter" and differ only in
        // the class string at index 0. To go from labels back to a code, both elements must be
        // matched.
        CCSC.put("108", listOf("Central Govt. Property", "Office"))
        CCSC.put("109", listOf("Central Govt. Property", "Quarter"))
        CCSC.put("110", listOf("State Govt. Property", "Office"))
        CCSC.put("111", listOf("State Govt. Property", "Quarter"))
        CCSC.put("112", listOf("Railway Property", "Railway Property"))
        // Every entry in this block uses the class string "Public& Semi-public" exactly, with no
        // space before the ampersand, so text built with other spacing will not equal it.
        CCSC.put("113", listOf("Public& Semi-public", "Private Office"))
        CCSC.put("114", listOf("Public& Semi-public", "Banks"))
        CCSC.put("115", listOf("Public& Semi-public", "Credit Society"))
        CCSC.put("116", listOf("Public& Semi-public", "Foreign Establishment"))
        CCSC.put("117", listOf("Public& Semi-public", "Police Station"))
        CCSC.put("118", listOf("Public& Semi-public", "Cantonment/Battalion"))
        CCSC.put("119", listOf("Public& Semi-public", "Jail"))
        CCSC.put("120", listOf("Public& Semi-public", "Crematorium Burial Groun /Grave Yard"))
        CCSC.put("121", listOf("Public& Semi-public", "Guesthouse"))
        CCSC.put("122", listOf("Public& Semi-public", "Community hall"))
        CCSC.put("123", listOf("Public& Semi-public", "Dharmashala"))
        CCSC.put("124", listOf("Public& Semi-public", "Tourist Facility Centre"))
        CCSC.put("125", listOf("Public& Semi-public", "Auditorium"))
        CCSC.put("126", listOf("Public& Semi-public", "Convention Centre"))
        CCSC.put("127", listOf("Public& Semi-public", "Museum"))
        CCSC.put("128", listOf("Public& Semi-public", "Public Library"))
        CCSC.put("129", listOf("Public& Semi-public", "Art Gallery & Cultural Centre"))
        CCSC.put("130", listOf("Public& Semi-public", "LPG/CNG Gas Booking Office"))
        CCSC.put("131", listOf("Public& Semi-public", "Ticket Booking & Reservation Office"))
        CCSC.put("132", listOf("Public& Semi-public", "Stock Exchange"))
        CCSC.put("133", listOf("Public& Semi-public", "Disaster Management Centre"))
        CCSC.put("134", listOf("Public& Semi-public", "Metrological Station"))
        CCSC.put("135", listOf("Public& Semi-public", "Dhobi Ghat"))
        CCSC.put("136", listOf("Public& Semi-public", "Crech/Day Care"))
        CCSC.put("137", listOf("Public& Semi-public", "Public/Community Toilet"))
        CCSC.put("138", listOf("Public& Semi-public", "Social Welfare Centre"))
        CCSC.put("139", listOf("Public& Semi-public", "Orphanage"))
        CCSC.put("140", listOf("Public& Semi-public", "Old Age Home"))
        CCSC.put("141", listOf("Public& Semi-public", "Night Shelter"))
        CCSC.put("142", listOf("Public& Semi-public", "Fire Station"))
        CCSC.put("143", listOf("Public& Semi-public", "ATM"))
        // Codes 303 and 1306 break the numeric run of this group but carry the same class string
        // as 113 to 143.
        CCSC.put("303", listOf("Public& Semi-public", "Town Hall"))
        CCSC.put("1306", listOf("Public& Semi-public", "Private Quarter"))
        CCSC.put("145", listOf("Religious", "Temple"))
        CCSC.put("146", listOf("Religious", "Mosque"))
        CCSC.put("147", listOf("Religious", "Idgah"))
        CCSC.put("148", listOf("Religious", "Church"))
        CCSC.put("149", listOf("Religious", "Gurudwara"))
        CCSC.put("150", listOf("Religious", "Monastery"))
        CCSC.put("151", listOf("Religious", "Synagogue"))
        CCSC.put("152", listOf("Religious", "Chhatri"))
        CCSC.put("302", listOf("Religious", "Aashram/Math/Bhojan Shala"))
        CCSC.put("153", listOf("Recreational", "Garden"))
        CCSC.put("154", listOf("Recreational", "Park"))
        CCSC.put("155", listOf("Recreational", "Play Ground"))
        CCSC.put("156", listOf("Recreational", "Club"))
        CCSC.put("157", listOf("Recreational", "Sports Centre"))
        CCSC.put("158", listOf("Recreational", "Gymnasium"))
        CCSC.put("159", listOf("Recreational", "Swimming Pool"))
        CCSC.put("160", listOf("Recreational", "Stadium"))
        CCSC.put("161", listOf("Recreational", "Planetarium"))
        CCSC.put("162", listOf("Recreational", "Aquarium"))
        CCSC.put("163", listOf("Recreational", "Open Air Theatre"))
        CCSC.put("164", listOf("Recreational", "Golf Course"))
        CCSC.put("165", listOf("Recreational", "Race Course"))
        CCSC.put("166", listOf("Recreational", "Exhibition Ground"))
        CCSC.put("167", listOf("Recreational", "Amusement /Theme Park"))
        CCSC.put("168", listOf("Public Utilities", "Water Treatment Plant"))
        CCSC.put("169", listOf("Public Utilities", "Water Pumping Station"))
        CCSC.put("170", listOf("Public Utilities", "Ground Level Reservoir"))
        CCSC.put("171", listOf("Public Utilities", "Sewage Treatment Plant"))
        CCSC.put("172", listOf("Public Utilities", "Sewage Pumping Station"))
        CCSC.put("173", listOf("Public Utilities", "Electric Power Plant"))
        CCSC.put("174", listOf("Public Utilities", "Electric Sub-Station"))
        CCSC.put("175", listOf("Public Utilities", "City Gate Metering Stations"))
        CCSC.put("176", listOf("Public Utilities", "Area Regulator Stations"))
        CCSC.put("177", listOf("Public Utilities", "Rain Water Harvesting System"))
        CCSC.put("178", listOf("Public Utilities", "Effluent Treatment Plant"))
        // Codes 1312 and 301 complete the Public Utilities group out of numeric order, matching
        // the last two labels of PUB_UTIL_SUB_CLASS.
        CCSC.put("1312", listOf("Public Utilities", "Electric Fuse Room"))
        CCSC.put("301", listOf("Public Utilities", "OHT"))
        CCSC.put("181", listOf("Solid Waste Management", "Recycling Plant"))
        CCSC.put("1308", listOf("Solid Waste Management", "Dumper Parking Station"))
        CCSC.put("1309", listOf("Solid Waste Management", "Compactor Station"))
        CCSC.put("183", listOf("Communication", "Telephone exchange"))
        CCSC.put("184", listOf("Communication", "Post/Telegraph Office"))
        CCSC.put("185", listOf("Communication", "Radio/TV Station"))
        CCSC.put("186", listOf("Communication", "Satellite & Telecommunication Centre"))
        CCSC.put("187", listOf("Communication", "Public Telephone Booth"))
        CCSC.put("188", listOf("Communication", "Cell Tower"))
        CCSC.put("189", listOf("Communication", "WiFi Hotspot"))
        CCSC.put("190", listOf("Heritage", "Monument"))
        CCSC.put("191", listOf("Heritage", "Fort"))
        CCSC.put("192", listOf("Heritage", "Archaeological Site"))
        CCSC.put("201", listOf("Transportation", "Bus stand /Terminus"))
        CCSC.put("202", listOf("Transportation", "Railway Station"))
        CCSC.put("203", listOf("Transportation", "Railway Yard / Siding"))
        CCSC.put("204", listOf("Transportation", "Railway Track Area"))
        CCSC.put("205", listOf("Transportation", "Airport / Airstrip"))
        CCSC.put("206", listOf("Transportation", "Helipad"))
        CCSC.put("207", listOf("Transportation", "Port"))
        CCSC.put("208", listOf("Transportation", "Harbour"))
        CCSC.put("209", listOf("Transportation", "Jetty"))
        CCSC.put("210", listOf("Transportation", "Truck Terminus"))
        CCSC.put("211", listOf("Transportation", "Freight Complex"))
        CCSC.put("212", listOf("Transportation", "Taxi Stand"))
        CCSC.put("213", listOf("Transportation", "Auto Stand"))
        CCSC.put("214", listOf("Transportation", "Cycle rickshaw/Cycle /Cart stand"))
        CCSC.put("215", listOf("Transportation", "Bus Bay"))
        CCSC.put("216", listOf("Transportation", "Bus Stop"))
        CCSC.put("217", listOf("Transportation", "Transport Nagar"))
        CCSC.put("1311", listOf("Transportation", "Garage"))
        // Letter-suffixed key with a single entry for its class. Its subclass text does not appear
        // in any array of this object.
        CCSC.put("220D", listOf("Traffic related", "Multi-level Parking"))
        // "House", "Group of Houses" and "Apartment" repeat the residential subclasses of 58A to
        // 58C under the "Rural" class. A search by subclass text alone, for example "House",
        // therefore matches both 58A and 221E.
        CCSC.put("221E", listOf("Rural", "House"))
        CCSC.put("221F", listOf("Rural", "Group of Houses"))
        CCSC.put("221G", listOf("Rural", "Apartment"))
        // The only code for the "Specific Land Use" class, matching one of the ten labels in
        // SLU_SUB_CLASS.
        CCSC.put("252", listOf("Specific Land Use", "Tea/Coffee Garden"))
        CCSC.put("256", listOf("Eco-Sensitive Areas", "Bird Sanctuary"))
        CCSC.put("257", listOf("Eco-Sensitive Areas", "Bio-diversity Park"))
        CCSC.put("258", listOf("Eco-Sensitive Areas", "Botanical Garden"))
        CCSC.put("259", listOf("Eco-Sensitive Areas", "Zoo"))
        CCSC.put("260", listOf("Eco-Sensitive Areas", "National Park"))
        CCSC.put("261", listOf("Eco-Sensitive Areas", "Mangrove"))
        CCSC.put("262", listOf("Eco-Sensitive Areas", "Oxbow Lakes"))
        CCSC.put("263", listOf("Eco-Sensitive Areas", "Paleo channels"))
        CCSC.put("264", listOf("Others", "Salt pan"))
        CCSC.put("265", listOf("Others", "Aquaculture"))
        CCSC.put("266", listOf("Others", "Brick kiln"))
        CCSC.put("267", listOf("Others", "Quarry"))
        CCSC.put("268", listOf("Others", "Dam"))
        CCSC.put("269", listOf("Others", "Barrage"))
        CCSC.put("270", listOf("Others", "Aqueduct"))
        CCSC.put("271", listOf("Others", "Weir"))
        CCSC.put("272", listOf("Others", "Farm house"))
        CCSC.put("273", listOf("Others", "Dairy farm"))
        CCSC.put("274", listOf("Others", "Poultry farm"))
        CCSC.put("275", listOf("Others", "Nursery"))
        CCSC.put("276", listOf("Others", "Slaughter House"))
        CCSC.put("277", listOf("Others", "Dairy Booth"))
        CCSC.put("278", listOf("Others", "Lighthouse"))
        CCSC.put("279", listOf("Others", "Beach"))
        // Last put in the block. Code 1310 falls outside the 264 to 279 run but belongs to the
        // same "Others" class.
        CCSC.put("1310", listOf("Others", "Temporary structure"))

    }
}
