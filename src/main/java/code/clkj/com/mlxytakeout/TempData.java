/*
 * Holds a canned JSON string shaped like a paged list response for recommended stores. The top
 * level has flag 1, an msg field and a result object with pageLength 2 and a data array. The array
 * holds ten store objects made of one pair repeated five times, mstoId 1 followed by mstoId 5.
 * Each object has coordinates, name, business status, start price, image name, distance, delivery
 * time and score. Only the mstoId 1 entries also carry mstoDeliveryPrice, so code reading these
 * objects has to handle that key being absent.
 */
package code.clkj.com.mlxytakeout;

/**
 * recommendShop is public, static and not final, so any code can read or replace it. It is a
 * single string built from literals joined with +, a constant expression, and the newlines and
 * indentation are part of its text. Parsed as JSON, it yields decimal numbers for the coordinates,
 * distance and score and whole numbers for the ids, prices, status and delivery time. The repeated
 * entries share their mstoId values, so anything that keys stores by mstoId ends up with two
 * distinct stores, not ten.
 */
public class TempData {


    //推荐商品
    public static String recommendShop = "{\n" +
            "    \"flag\": 1,\n" +
            "    \"msg\": \"\",\n" +
            "    \"result\": {\n" +
            "        \"pageLength\": 2,\n" +
            "        \"data\": [\n" +
            "            {\n" +
            "                \"mstoId\": 1,\n" +
            "                \"mstoLat\": 106.737699,\n" +
            "                \"mstoLng\": 29.826595,\n" +
            "                \"mstoName\": \"asderfthh\",\n" +
            "                \"mstoBusinessStatus\": 1,\n" +
            "                \"mstoStartPrice\": 10,\n" +
            "                \"mstoDeliveryPrice\": 10,\n" +
            "                \"mstoImage\": \"123456.png\",\n" +
            "                \"distance\": 0,\n" +
            "                \"deliveryTime\": 15,\n" +
            "                \"score\": 2.5\n" +
            "            },\n" +
            "            {\n" +
            "                \"mstoId\": 5,\n" +
            "                \"mstoLat\": 106.68,\n" +
            "                \"mstoLng\": 29.74,\n" +
            "                \"mstoName\": \"sadfa\",\n" +
            "                \"mstoBusinessStatus\": 1,\n" +
            "                \"mstoStartPrice\": 15,\n" +
            "                \"mstoImage\": \"123456.png\",\n" +
            "                \"distance\": 6.987628519496752,\n" +
            "                \"deliveryTime\": 15,\n" +
            "                \"score\": 2.5\n" +
            "            },\n" +
            "    {\n" +
            "                \"mstoId\": 1,\n" +
            "                \"mstoLat\": 106.737699,\n" +
            "                \"mstoLng\": 29.826595,\n" +
            "                \"mstoName\": \"asderfthh\",\n" +
            "                \"mstoBusinessStatus\": 1,\n" +
            "                \"mstoStartPrice\": 10,\n" +
            "                \"mstoDeliveryPrice\": 10,\n" +
            "                \"mstoImage\": \"123456.png\",\n" +
            "                \"distance\": 0,\n" +
            "                \"deliveryTime\": 15,\n" +
            "                \"score\": 2.5\n" +
            "            },\n" +
            "            {\n" +
            "                \"mstoId\": 5,\n" +
            "                \"mstoLat\": 106.68,\n" +
            "                \"mstoLng\": 29.74,\n" +
            "                \"mstoName\": \"sadfa\",\n" +
            "                \"mstoBusinessStatus\": 1,\n" +
            "                \"mstoStartPrice\": 15,\n" +
            "                \"mstoImage\": \"123456.png\",\n" +
            "                \"distance\": 6.987628519496752,\n" +
            "                \"deliveryTime\": 15,\n" +
            "                \"score\": 2.5\n" +
            "            },\n" +
            "    {\n" +
            "                \"mstoId\": 1,\n" +
            "                \"mstoLat\": 106.737699,\n" +
            "                \"mstoLng\": 29.826595,\n" +
            "                \"mstoName\": \"asderfthh\",\n" +
            "                \"mstoBusinessStatus\": 1,\n" +
            "                \"mstoStartPrice\": 10,\n" +
            "                \"mstoDeliveryPrice\": 10,\n" +
            "                \"mstoImage\": \"123456.png\",\n" +
            "                \"distance\": 0,\n" +
            "                \"deliveryTime\": 15,\n" +
            "                \"score\": 2.5\n" +
            "            },\n" +
            "            {\n" +
            "                \"mstoId\": 5,\n" +
            "                \"mstoLat\": 106.68,\n" +
            "                \"mstoLng\": 29.74,\n" +
            "                \"mstoName\": \"sadfa\",\n" +
            "                \"mstoBusinessStatus\": 1,\n" +
            "                \"mstoStartPrice\": 15,\n" +
            "                \"mstoImage\": \"123456.png\",\n" +
            "                \"distance\": 6.987628519496752,\n" +
            "                \"deliveryTime\": 15,\n" +
            "                \"score\": 2.5\n" +
            "            },\n" +
            "    {\n" +
            "                \"mstoId\": 1,\n" +
            "                \"mstoLat\": 106.737699,\n" +
            "                \"mstoLng\": 29.826595,\n" +
            "                \"mstoName\": \"asderfthh\",\n" +
            "                \"mstoBusinessStatus\": 1,\n" +
            "                \"mstoStartPrice\": 10,\n" +
            "                \"mstoDeliveryPrice\": 10,\n" +
            "                \"mstoImage\": \"123456.png\",\n" +
            "                \"distance\": 0,\n" +
            "                \"deliveryTime\": 15,\n" +
            "                \"score\": 2.5\n" +
            "            },\n" +
            "            {\n" +
            "                \"mstoId\": 5,\n" +
            "                \"mstoLat\": 106.68,\n" +
            "                \"mstoLng\": 29.74,\n" +
            "                \"mstoName\": \"sadfa\",\n" +
            "                \"mstoBusinessStatus\": 1,\n" +
            "                \"mstoStartPrice\": 15,\n" +
            "                \"mstoImage\": \"123456.png\",\n" +
            "                \"distance\": 6.987628519496752,\n" +
            "                \"deliveryTime\": 15,\n" +
            "                \"score\": 2.5\n" +
            "            },\n" +
            "    {\n" +
            "                \"mstoId\": 1,\n" +
            "                \"mstoLat\": 106.737699,\n" +
            "                \"mstoLng\": 29.826595,\n" +
            "                \"mstoName\": \"asderfthh\",\n" +
            "                \"mstoBusinessStatus\": 1,\n" +
            "                \"mstoStartPrice\": 10,\n" +
            "                \"mstoDeliveryPrice\": 10,\n" +
            "                \"mstoImage\": \"123456.png\",\n" +
            "                \"distance\": 0,\n" +
            "                \"deliveryTime\": 15,\n" +
            "                \"score\": 2.5\n" +
            "            },\n" +
            "            {\n" +
            "                \"mstoId\": 5,\n" +
            "                \"mstoLat\": 106.68,\n" +
            "                \"mstoLng\": 29.74,\n" +
            "                \"mstoName\": \"sadfa\",\n" +
            "                \"mstoBusinessStatus\": 1,\n" +
            "                \"mstoStartPrice\": 15,\n" +
            "                \"mstoImage\": \"123456.png\",\n" +
            "                \"distance\": 6.987628519496752,\n" +
            "                \"deliveryTime\": 15,\n" +
            "                \"score\": 2.5\n" +
            "            }\n" +
            "        ]\n" +
            "    }\n" +
            "}";

}
