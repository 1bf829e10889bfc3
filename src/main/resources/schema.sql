-- Schema of the commodity service (H2 in MySQL mode), run on connect: every statement is repeatable.

CREATE TABLE IF NOT EXISTS sku (
  sku_id BIGINT PRIMARY KEY,
  sku_name VARCHAR(200),
  ext_sku_id VARCHAR(64),
  commodity_id BIGINT,
  commodity_type_id BIGINT,
  brand_id BIGINT,
  brand_name VARCHAR(100),
  supplier_id BIGINT,
  supplier_name VARCHAR(100),
  agreement_id BIGINT,
  agreement_sku_id BIGINT,
  sku_main_pic_url VARCHAR(300),
  sku_location TINYINT,
  upc_code VARCHAR(64),
  sku_status INT,
  is_approve INT,
  figure VARCHAR(100),
  model VARCHAR(100),
  spec VARCHAR(100),
  texture VARCHAR(100),
  sku_detail VARCHAR(1000),
  pack_param VARCHAR(500),
  create_time TIMESTAMP,
  update_login_id BIGINT,
  update_time TIMESTAMP
);

CREATE TABLE IF NOT EXISTS sku_price (
  sku_id BIGINT PRIMARY KEY,
  supplier_id BIGINT,
  agreement_price BIGINT,
  market_price BIGINT,
  sale_price BIGINT,
  member_price BIGINT,
  update_time TIMESTAMP
);

-- A supplier's price factor per commodity type, due once price_factor_time has come.
CREATE TABLE IF NOT EXISTS ecommerce_catalog (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  supplier_id BIGINT,
  commodity_type_id BIGINT,
  price_factor DECIMAL(10, 2),
  is_allow INT,
  price_factor_time TIMESTAMP
);

CREATE TABLE IF NOT EXISTS commodity_type (
  commodity_type_id BIGINT PRIMARY KEY,
  commodity_type_name VARCHAR(100),
  catalog_id BIGINT
);

-- Guide catalogue tree: catalog_code holds the parent catalogue's id (levels 1 to 3).
CREATE TABLE IF NOT EXISTS commodity_guide_catalog (
  guide_catalog_id BIGINT PRIMARY KEY,
  catalog_name VARCHAR(100),
  catalog_code VARCHAR(32),
  catalog_level INT
);

CREATE TABLE IF NOT EXISTS catalog_commodity_type (
  catalog_id BIGINT,
  commodity_type_id BIGINT
);

CREATE TABLE IF NOT EXISTS ext_sku_conversion (
  sku_id BIGINT,
  supplier_id BIGINT,
  is_show_spec INT
);

CREATE TABLE IF NOT EXISTS sku_sale_num (
  sku_id BIGINT,
  supplier_id BIGINT,
  sold_number BIGINT
);

CREATE TABLE IF NOT EXISTS sku_spec (
  commodity_spec_id BIGINT,
  sku_id BIGINT,
  commodity_id BIGINT,
  supplier_id BIGINT,
  prop_name VARCHAR(100),
  prop_value VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS supplier_agreement (
  agreement_id BIGINT PRIMARY KEY,
  supplier_id BIGINT,
  agreement_name VARCHAR(200),
  agreement_code VARCHAR(64),
  agreement_status TINYINT,
  agreement_src TINYINT,
  vendor_department_id BIGINT,
  vendor_department_name VARCHAR(100),
  unit_account_id BIGINT,
  unit_account_name VARCHAR(100),
  update_login_id BIGINT,
  update_time TIMESTAMP
);

CREATE TABLE IF NOT EXISTS supplier_agreement_sku (
  agreement_sku_id BIGINT PRIMARY KEY,
  agreement_id BIGINT,
  supplier_id BIGINT,
  material_id VARCHAR(64),
  material_name VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS sku_on_shelve_appr_task (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  agreement_id BIGINT,
  sku_id BIGINT,
  task_id VARCHAR(64),
  user_id VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS commodity_type_level (
  commodity_type_id BIGINT PRIMARY KEY,
  audit_level INT
);

CREATE TABLE IF NOT EXISTS elec_sku_approve_log (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  sku_id BIGINT,
  supplier_id BIGINT,
  approve_type INT,
  operate_content VARCHAR(500),
  attachment VARCHAR(500),
  approver VARCHAR(100),
  is_delete INT,
  create_login_id BIGINT,
  create_time TIMESTAMP,
  update_login_id BIGINT,
  update_time TIMESTAMP
);

-- On-shelf and off-shelf approval log (SkuOnShelveLog and SkuOffShelveLog); approve_type 0 on
-- shelf, 1 off shelf; approve_result stays null while the approval is under way.
CREATE TABLE IF NOT EXISTS sku_shelve_log (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  sku_id BIGINT,
  supplier_id BIGINT,
  agreement_id BIGINT,
  agreement_sku_id BIGINT,
  proc_instl_id VARCHAR(64),
  approve_type TINYINT,
  approve_result INT,
  sku_location TINYINT,
  sold_out_reason VARCHAR(500),
  is_delete TINYINT,
  create_login_id BIGINT,
  create_login_name VARCHAR(100),
  create_time TIMESTAMP,
  update_login_id BIGINT,
  update_login_name VARCHAR(100),
  update_time TIMESTAMP
);

-- Tables of the first commit's own mappers (MdmCatalogMapper ... CommodityMeasureMapper).
-- MDM catalogue, levels 1 to 4; catalog_id is unique; commodity_type_id links a catalogue to its commodity type.
CREATE TABLE IF NOT EXISTS mdm_catalog (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  catalog_id BIGINT UNIQUE,
  catalog_name VARCHAR(100),
  catalog_level INT,
  parent_catalog_id BIGINT,
  commodity_type_id BIGINT
);

CREATE TABLE IF NOT EXISTS e_mdm_material (
  material_id BIGINT AUTO_INCREMENT PRIMARY KEY,
  material_code VARCHAR(64),
  material_name VARCHAR(200),
  catalog_id BIGINT
);

-- A material's MDM property values per level-4 catalogue and SKU location (EMdmMaterialMapper.qryPropNameAndValue).
CREATE TABLE IF NOT EXISTS e_mdm_material_prop (
  material_code VARCHAR(64),
  catalog_id BIGINT,
  sku_location TINYINT,
  prop_name VARCHAR(100),
  prop_value VARCHAR(200)
);

-- SKU edits awaiting approval; ids come from seq_sku_info_change; sku_detail is the large-object column.
CREATE SEQUENCE IF NOT EXISTS seq_sku_info_change;
CREATE TABLE IF NOT EXISTS sku_info_change (
  id BIGINT PRIMARY KEY,
  change_id BIGINT,
  sku_id BIGINT,
  supplier_id BIGINT,
  agreement_id BIGINT,
  sku_name VARCHAR(200),
  create_time TIMESTAMP,
  sku_detail CLOB
);

-- Approval log of SKU edits, keyed by the SKU and its change log; approve_result stays null while under way.
CREATE TABLE IF NOT EXISTS sku_info_change_log (
  sku_id BIGINT,
  change_log_id BIGINT,
  change_id BIGINT,
  supplier_id BIGINT,
  agreement_id BIGINT,
  sku_location TINYINT,
  proc_inst_id VARCHAR(64),
  approve_result INT,
  create_time TIMESTAMP,
  update_login_id BIGINT,
  update_login_name VARCHAR(100),
  update_time TIMESTAMP,
  PRIMARY KEY (sku_id, change_log_id)
);

CREATE TABLE IF NOT EXISTS ext_sku_conversion_change (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  change_id BIGINT,
  sku_id BIGINT,
  supplier_id BIGINT,
  is_show_spec INT
);

CREATE TABLE IF NOT EXISTS price_factor_configuration_history (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  configuration_id BIGINT,
  commodity_type_id BIGINT,
  supplier_id BIGINT,
  price_factor DECIMAL(10, 2),
  create_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);

-- An agreement's scope (elreno and gd AgreementScope), and the scope changes that insertScopeByScopeChg copies into it.
CREATE TABLE IF NOT EXISTS agreement_scope (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  agreement_id BIGINT,
  supplier_id BIGINT,
  scope_code BIGINT,
  scope_name VARCHAR(100),
  scope_type TINYINT,
  sku_location TINYINT,
  supplier_type TINYINT
);

CREATE TABLE IF NOT EXISTS agreement_scope_change (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  change_id BIGINT,
  agreement_id BIGINT,
  supplier_id BIGINT,
  scope_code BIGINT,
  scope_name VARCHAR(100),
  scope_type TINYINT,
  sku_location TINYINT,
  supplier_type TINYINT
);

-- attach_type 1 is the contract, any other value an other attachment.
CREATE TABLE IF NOT EXISTS supplier_agreement_attach (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  agreement_id BIGINT,
  supplier_id BIGINT,
  attach_name VARCHAR(200),
  attach_url VARCHAR(300),
  attach_type TINYINT
);

CREATE TABLE IF NOT EXISTS commodity_measure (
  measure_id BIGINT AUTO_INCREMENT PRIMARY KEY,
  measure_name VARCHAR(50)
);
