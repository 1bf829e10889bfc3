/*
 * Boots the Spring context, seeds an agreement, SKU, SKU price and catalog price-factor row
 * through JdbcTemplate, calls the price service for supplier 7 and prints its reply with the
 * stored sale price, then sends an agreement status message and prints the agreement and SKU
 * status columns. The seeded rows share supplier 7, agreement 500 and commodity type 30, so each
 * later read hits the same data.
 */
import com.elreno.commodity.busi.UpdateSkuPriceByPriceFactorService;
import com.elreno.commodity.busi.bo.SkuInfoRep;
import com.elreno.commodity.constant.CommodityTopicConstant;
import com.elreno.commodity.intfce.bo.UpdateAgrStatusConsumerBO;
import com.quanovio.base.common.bo.RspBusiBaseBO;
import com.quanovio.plugin.mq.MqBroker;

import javax.sql.DataSource;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/** Opens the service's context, stores a SKU, reprices it by its category's price factor, then freezes it by a message. */
public class Example {

	public static void main(String[] args) {
		// try-with-resources closes the context when main ends or throws.
		try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml")) {
			JdbcTemplate jdbc = new JdbcTemplate(context.getBean(DataSource.class));
			jdbc.update("INSERT INTO supplier_agreement (agreement_id, supplier_id, agreement_status) VALUES (500, 7, 1)");
			jdbc.update("INSERT INTO sku (sku_id, sku_name, supplier_id, agreement_id, commodity_type_id, sku_status) VALUES (1001, 'Desk lamp', 7, 500, 30, 2)");
			// Amounts are in fen: 100.00 yuan agreement price and 200.00 yuan market price;
			// sale_price is not inserted here but is read back after the service call.
			jdbc.update("INSERT INTO sku_price (sku_id, supplier_id, agreement_price, market_price) VALUES (1001, 7, 10000, 20000)");
			jdbc.update("INSERT INTO ecommerce_catalog (supplier_id, commodity_type_id, price_factor, is_allow, price_factor_time) VALUES (7, 30, 15.5, 0, CURRENT_TIMESTAMP)");

			SkuInfoRep request = new SkuInfoRep();
			// Only the supplier is set; skuIds, status and user stay null.
			request.setSupplierId(7L);
			RspBusiBaseBO reply = context.getBean(UpdateSkuPriceByPriceFactorService.class).updateSkuPrice(request);
			System.out.println("updateSkuPrice: " + reply.getRespCode() + " " + reply.getRespDesc()
					+ ", sale price now " + jdbc.queryForObject("SELECT sale_price FROM sku_price WHERE sku_id = 1001", Long.class) + " fen");

			UpdateAgrStatusConsumerBO message = new UpdateAgrStatusConsumerBO();
			message.setAgreementId(500L);
			message.setSupplierId(7L);
			message.setAgreementStatus(3);
			message.setOperId(1L);
			context.getBean(MqBroker.class).send("AGREEMENT_STATUS_CHG_TOPIC", CommodityTopicConstant.AGREEMENT_STATUS_CHG_TAG, message);
			System.out.println("agreement status message consumed: agreement status "
					+ jdbc.queryForObject("SELECT agreement_status FROM supplier_agreement WHERE agreement_id = 500", Integer.class)
					+ ", SKU status " + jdbc.queryForObject("SELECT sku_status FROM sku WHERE sku_id = 1001", Integer.class));
		}
	}
}
